/*
 * Button handler for the edit screen: mode 0 undoes one step of the bitmap history, and any other
 * mode starts a SaveImageTask.
 */
package editor.ui;

import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

public final class EditClickListener implements View.OnClickListener {

	public final int mode;
	public final EditActivity activity;

	public EditClickListener(EditActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (mode) {

		case 0: {
			// The newest history entry is dropped and the previous one reloaded, except when
			// exactly one remains, so the first image stays.
			if (activity.historyBitmaps.size() - 1 != 0) {
				activity.historyBitmaps
						.remove(activity.historyBitmaps.size() - 1);
				activity.updateRedoVisibility();
				activity.updateUndoVisibility();
				activity.reloadLastBitmap();
			}
		}
			return;
		default: {
			EditActivity activity = this.activity;
			activity.new SaveImageTask(false).execute();
		}
		}
	}
}
