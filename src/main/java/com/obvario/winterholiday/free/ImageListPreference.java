/*
 * Shows a list preference whose dialog rows pair each entry's text with a drawable. The
 * constructor resolves the entryImages array into plain resource ids once. onPrepareDialogBuilder
 * then replaces the default list with an adapter that binds each row's image and checked text and
 * marks the current value. A tap maps the row position to an entry value, offers it to the change
 * listener, stores it if accepted and closes the dialog.
 */
package com.obvario.winterholiday.free;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

/**
 * A ListPreference whose dialog shows each entry beside its image. The images come from the
 * array named by the entryImages attribute, one drawable per entry.
 */
public class ImageListPreference extends ListPreference {

	private int[] imageIds;

	public ImageListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageListPreference);
		TypedArray images = context.getResources().obtainTypedArray(
				a.getResourceId(R.styleable.ImageListPreference_entryImages, 0));
		// Copies each id out so both TypedArrays can be recycled at once; an item that is not a
		// resource reference gives 0.
		imageIds = new int[images.length()];
		for (int i = 0; i < imageIds.length; i++) {
			imageIds[i] = images.getResourceId(i, 0);
		}
		images.recycle();
		a.recycle();
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		final CharSequence[] entries = getEntries();
		// findIndexOfValue gives -1 when the value is null or not among the entry values, and then
		// no row is checked.
		final int selected = findIndexOfValue(getValue());
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getContext(),
				R.layout.listitem, entries) {
			@Override
			public View getView(int position, View view, ViewGroup parent) {
				if (view == null) {
					view = LayoutInflater.from(getContext()).inflate(R.layout.listitem, parent, false);
				}
				((ImageView) view.findViewById(R.id.image)).setImageResource(imageIds[position]);
				CheckedTextView check = (CheckedTextView) view.findViewById(R.id.check);
				check.setText(entries[position]);
				check.setChecked(position == selected);
				return view;
			}
		};
		// Row position which indexes getEntryValues, so that array needs at least as many items as
		// getEntries; a vetoed value is not stored, but the dialog still closes.
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Saved as a String through the change listener, as ListPreference does.
				String value = getEntryValues()[which].toString();
				if (callChangeListener(value)) {
					setValue(value);
				}
				dialog.dismiss();
			}
		});
		// Removes the OK button, so one tap on a row both chooses and closes.
		builder.setPositiveButton(null, null);
	}
}
