/*
 * Shows an int setting on a seek bar whose progress runs from 0 to maxValue - minValue, shifted by
 * minValue to give the value. The initial restore and each bar move the change listener accepts
 * both end in setValue, which clamps, persists and updates the label once a view is bound.
 * onBindView rebuilds the bar from currentValue each time the list binds the row.
 */
package com.obvario.winterholiday.free;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A preference holding a seek bar from minValue to maxValue. The chosen value is saved as an
 * int, which the wallpaper reads with getInteger.
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

	private int minValue, maxValue, currentValue;
	private TextView valueText;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.com_mnm_seekbarpreference_SeekBarPreference);
		minValue = a.getInt(R.styleable.com_mnm_seekbarpreference_SeekBarPreference_minValue, 0);
		maxValue = a.getInt(R.styleable.com_mnm_seekbarpreference_SeekBarPreference_maxValue, 100);
		a.recycle();
		setLayoutResource(R.layout.seek_bar_preference);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBarPrefSeekBar);
		// Detached while max and progress are set, so binding does not feed onProgressChanged,
		// reach the change listener or persist anything.
		seekBar.setOnSeekBarChangeListener(null);
		seekBar.setMax(maxValue - minValue);
		// Example: minValue 1, maxValue 10 and value 4 give max 9 and progress 3.
		seekBar.setProgress(currentValue - minValue);
		seekBar.setOnSeekBarChangeListener(this);
		((TextView) view.findViewById(R.id.seekBarPrefUnitsLeft)).setText(String.valueOf(minValue));
		((TextView) view.findViewById(R.id.seekBarPrefUnitsRight)).setText(String.valueOf(maxValue));
		valueText = (TextView) view.findViewById(R.id.seekBarPrefValue);
		valueText.setText(String.valueOf(currentValue));
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, minValue);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		// When restoring, a missing stored int falls back to currentValue, and setValue then
		// clamps it into range.
		setValue(restoreValue ? getPersistedInt(currentValue) : (Integer) defaultValue);
	}

	/** Keeps the value within minValue..maxValue and saves it. */
	private void setValue(int value) {
		// Example with 0..100: 150 becomes 100 and -5 becomes 0.
		currentValue = Math.max(minValue, Math.min(maxValue, value));
		persistInt(currentValue);
		// valueText stays null until the first onBindView.
		if (valueText != null) valueText.setText(String.valueOf(currentValue));
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Example: minValue 1 and progress 3 give the value 4.
		int value = progress + minValue;
		if (callChangeListener(value)) {
			setValue(value);
		} else {
			// A rejected value puts the bar back on the saved value.
			seekBar.setProgress(currentValue - minValue);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
