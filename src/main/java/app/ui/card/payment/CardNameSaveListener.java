/*
 * Saves a card name typed into an edit dialog. On click, an empty name sets an error on the field
 * and leaves the dialog open. Otherwise the name is written to the default shared preferences
 * under the key given at construction, shown in the card's name text view, and the dialog is
 * dismissed.
 */
package app.ui.card.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartanex.tapandgo.R;

import kotlin.jvm.internal.Intrinsics;

public final class CardNameSaveListener implements View.OnClickListener {
    public final EditText cardNameEdit;
    public final Context context;
    public final CardListFragment fragment;
    public final String key;
    public final Dialog dialog;
    public final TextView cardNameText;

    public CardNameSaveListener(CardListFragment fragment, EditText cardNameEdit, Context context, String key, TextView cardNameText, Dialog dialog) {
        this.fragment = fragment;
        this.cardNameEdit = cardNameEdit;
        this.context = context;
        this.key = key;
        this.cardNameText = cardNameText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditText nameInput = this.cardNameEdit;
        Intrinsics.checkNotNullExpressionValue(nameInput, "edtCardName");
        String cardName = nameInput.getText().toString();
        // Only the empty string is rejected. A name made only of spaces passes and is saved as
        // typed.
        if (cardName.length() == 0) {
            EditText nameField = this.cardNameEdit;
            Intrinsics.checkNotNullExpressionValue(nameField, "edtCardName");
            nameField.setError(this.context.getString(R.string.activity_load_card_error_messagefullCode));
            return;
        }
        // The preferences come from the fragment's context, and requireContext throws if the
        // fragment is detached. The context field is used only for the error string.
        Context requiredContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
        String prefKey = this.key;
        Intrinsics.checkNotNullParameter(requiredContext, "context");
        Intrinsics.checkNotNullParameter(prefKey, "key");
        Intrinsics.checkNotNullParameter(cardName, "value");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(requiredContext);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "PreferenceManager.getDef\u2026ltSharedPreferences(this)");
        // commit writes synchronously and its boolean result is ignored. The label and the dialog
        // are updated even if the write fails.
        defaultSharedPreferences.edit().putString(prefKey, cardName).commit();
        this.cardNameText.setText(cardName);
        this.dialog.dismiss();
    }
}
