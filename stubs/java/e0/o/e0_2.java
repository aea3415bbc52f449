// Stands in for androidx.lifecycle.MutableLiveData under its shortened name e0.o.e0_2.
package e0.o;

import androidx.lifecycle.MutableLiveData;

/**
 * A MutableLiveData with the shortened setter names.
 */
public class e0_2<T> extends MutableLiveData<T> {

    /** MutableLiveData.postValue. */
    public void a(T value) {
        postValue(value);
    }

    /** MutableLiveData.setValue. */
    public void b(T value) {
        setValue(value);
    }
}
