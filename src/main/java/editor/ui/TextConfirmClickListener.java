/*
 * Button handler for the text editing fragment: mode 0 closes it, and any other mode confirms the
 * typed message. An empty message keeps the fragment open and shows a centred toast asking for
 * text. Otherwise the fragment's textItem goes to onTextConfirmedListener when one is set.
 */
package editor.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import photoBeautyPlus.makeup.camera.R;

public final class TextConfirmClickListener implements View.OnClickListener {

	public final int mode;
	public final TextLibFragment editor;

	public TextConfirmClickListener(TextLibFragment editor, int mode) {
		this.mode = mode;
		this.editor = editor;
	}

	@Override
	public final void onClick(View v) {
		switch (mode) {

		case 0: {
			TextLibFragment editor = this.editor;
			editor.close();
		}
			return;
		default: {
			TextLibFragment editor = this.editor;
			String strESt = editor.textItem.message;
			if ((strESt.compareToIgnoreCase("") == 0)
					|| (strESt.length() == 0)) {
				// A missing context is taken from getActivity() and kept in the fragment for later calls.
				if (editor.context == null) {
					editor.context = editor.getActivity();
				}
				Toast tst1 = Toast
						.makeText(editor.context,
								editor.getString(R.string.canvas_text_enter_text),
								Toast.LENGTH_LONG);
				// The toast's default offsets are halved, which moves it toward the exact centre.
				tst1.setGravity(Gravity.CENTER, tst1.getXOffset() / 2,
						tst1.getYOffset() / 2);
				tst1.show();
			} else {
				if (strESt.length() == 0) {
					editor.textItem.message = "";
				} else {
					editor.textItem.message = strESt;
				}

				if (editor.onTextConfirmedListener != null) {
					// The listener receives the fragment's own textItem object.
					editor.onTextConfirmedListener.onTextConfirmed(editor.textItem);
				}
			}
		}
		}
	}
}
