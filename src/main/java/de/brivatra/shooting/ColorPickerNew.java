/*
 * Carries a tag and a start colour through the fragment arguments into a four-bar ARGB dialog and
 * back to the hosting activity. newInstance puts both values into the arguments. onCreateDialog
 * reads them, sets each bar to one channel of the colour and then registers the fragment as the
 * listener of every bar. From then on, each bar change repaints the preview through getColor. OK
 * reads getColor at click time and casts the activity to OnColorPickedListener, so the hosting
 * activity must implement it.
 */
package de.brivatra.shooting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

/**
 * Picks an ARGB colour with one SeekBar per channel (0 to 255) and a preview. OK hands the colour
 * and the tag the picker was opened with to the activity, which implements
 * OnColorPickedListener; cancel hands nothing.
 */
public class ColorPickerNew extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

	public interface OnColorPickedListener {
		void onColorPicked(String tag, int color);
	}

	/**
	 * Assigned in onCreateDialog and null before it; getColor and onProgressChanged rely on all
	 * four being set.
	 */
	SeekBar alpha, red, green, blue;
	View preview;

	/**
	 * tag comes back unchanged in onColorPicked, color is the starting value.
	 */
	public static ColorPickerNew newInstance(String tag, int color) {
		ColorPickerNew frag = new ColorPickerNew();
		Bundle args = new Bundle();
		args.putString("tag", tag);
		args.putInt("color", color);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The arguments Bundle outlives recreation of the fragment, so tag and colour are read
		// from it rather than kept in fields.
		final String tag = getArguments().getString("tag");
		int color = getArguments().getInt("color");

		View view = getActivity().getLayoutInflater().inflate(R.layout.colorpicker, null);
		preview = view.findViewById(R.id.viewColorPickerPreview);
		alpha = (SeekBar) view.findViewById(R.id.seekBarColorPickerA);
		red = (SeekBar) view.findViewById(R.id.seekBarColorPickerR);
		green = (SeekBar) view.findViewById(R.id.seekBarColorPickerG);
		blue = (SeekBar) view.findViewById(R.id.seekBarColorPickerB);
		// The bars are set before the listeners are registered, so these calls do not repaint; the
		// explicit preview call below shows the start colour instead.
		alpha.setProgress(Color.alpha(color));
		red.setProgress(Color.red(color));
		green.setProgress(Color.green(color));
		blue.setProgress(Color.blue(color));
		alpha.setOnSeekBarChangeListener(this);
		red.setOnSeekBarChangeListener(this);
		green.setOnSeekBarChangeListener(this);
		blue.setOnSeekBarChangeListener(this);
		preview.setBackgroundColor(getColor());

		return new AlertDialog.Builder(getActivity()).setTitle(R.string.pickColor).setView(view)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					// The tag is the final copy taken from the arguments; getColor reads the bars
					// as they stand when OK is pressed.
					public void onClick(DialogInterface dialog, int whichButton) {
						((OnColorPickedListener) getActivity()).onColorPicked(tag, getColor());
					}
				})
				.setNegativeButton(R.string.cancel, null)
				.create();
	}

	/**
	 * Packs the four channels into one int, e.g. alpha 255, red 255, green 0, blue 0 gives opaque
	 * red 0xFFFF0000.
	 */
	int getColor() {
		return Color.argb(alpha.getProgress(), red.getProgress(), green.getProgress(), blue.getProgress());
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		preview.setBackgroundColor(getColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) { }
}
