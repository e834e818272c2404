/*
 * Observable string for two-way EditText binding: set notifies data binding only when the value
 * changes, and bindEditText attaches the holder's watcher so typing writes back through set.
 */
package nl.lanbetec.toolbox.util;

import android.widget.EditText;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import nl.lanbetec.toolbox.R;

public class BindableString extends BaseObservable {

	private String value;
	private boolean performNotify = true;

	private TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Text typed in the bound EditText flows back into this holder through set.
			BindableString.this.set(s.toString());
		}
	};

	public String get() {
		return (value != null) ? value : "";
	}

	public void set(String value) {
		// Null-safe comparison, so setting an equal value triggers no notification.
		if ((this.value == null) ? (value != null) : !this.value.equals(value))
		{
			this.value = value;
			if (performNotify)
				notifyChange();
		}
	}

	public boolean isEmpty() {
		return value == null || value.isEmpty();
	}

	/**
	 * With false, set still stores the value but sends no notification.
	 */
	public void setPerformNotify(boolean performNotify) {
		this.performNotify = performNotify;
	}

	public static String convertBindableToString(BindableString bindableString) {
		return bindableString.get();
	}

	@BindingAdapter({"bindString"})
	public static void bindEditText(EditText view, BindableString val) {
		// The watcher attached by the last binding is removed first, so the field no longer writes
		// into a holder it was bound to earlier.
		if (view.getTag(R.id.binded) != null)
			view.removeTextChangedListener((TextWatcherAdapter)view.getTag(R.id.binded));

		view.setTag(R.id.binded, val.textWatcher);
		view.addTextChangedListener(val.textWatcher);
		String newVal = val.get();
		// setText runs only when the text differs, which avoids a pointless round trip through the
		// watcher.
		if (!view.getText().toString().equals(newVal))
			view.setText(newVal);
	}
}
