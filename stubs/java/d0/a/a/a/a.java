// Stands in for the class d0.a.a.a.a into which the shrinker merged static helpers of
// androidx.room.util.CursorUtil, androidx.lifecycle.ViewModelKt and
// androidx.core.content.res.ResourcesCompat.
package d0.a.a.a;

import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.util.CursorUtil;

import kotlinx.coroutines.CoroutineScope;

/**
 * Static helpers for cursors, view model scopes and drawables, handed on to their libraries.
 */
public final class a {

    private a() {
    }

    /** CursorUtil.getColumnIndexOrThrow. */
    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** ViewModel.viewModelScope. */
    public static CoroutineScope a(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** ResourcesCompat.getDrawable. */
    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
