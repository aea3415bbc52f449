/*
 * Focus listener that shows the card-number hint on a text input layout only while its field is
 * empty and unfocused. Gaining focus always clears the hint. Losing focus sets the hint to the
 * string resource if the text is empty, and clears it otherwise.
 */
package app.util;

import android.app.Activity;
import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartanex.tapandgo.R;

public final class FocusHintListener implements View.OnFocusChangeListener {


     public final TextInputEditText editText;
     public final TextInputLayout layout;
     public final Activity activity;


    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
    // Empty is the default, which covers both the focused case and a field with text.
    String hint="";
        if (!hasFocus) {
        Editable text = editText.getText();

        if (text == null) {
            // A null Editable ends here in a NullPointerException, and the hint is not updated.
            throw null;
        } else {
            boolean isEmpty = text.toString().length() == 0;
            if(!isEmpty){
                hint = "";
            }else{
                hint =  activity.getString(R.string.txt_submit_card_nbr_hint);
            }
            }
        }
        layout.setHint(hint);
    }


    public FocusHintListener(TextInputEditText editText, TextInputLayout layout, Activity activity) {
            this.editText = editText;
            this.layout = layout;
            this.activity = activity;
    }


}
