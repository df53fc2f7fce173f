/*
 * Keeps the evaluation view's counter label showing how many of 140 characters remain after each
 * edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopEvaluationView;

public final class CharCounterWatcher implements TextWatcher {
    private WeShopEvaluationView evalView;

    public CharCounterWatcher(WeShopEvaluationView evalView) {
        this.evalView = evalView;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Goes negative once the text is longer than 140: 150 characters gives -10, and that value
        // is shown as it is.
        int length = 140 - editable.length();
        // The "#" placeholder in chars_left is replaced by the number, so 25 typed characters show
        // 140 - 25 = 115.
        WeShopEvaluationView.getCounterText(this.evalView).setText(WeShopEvaluationView.getActivity(this.evalView).getString(R.string.chars_left).replace("#", String.valueOf(length)));
    }
}
