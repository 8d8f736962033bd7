/*
 * Base editor screen pairing a view type with a presenter type. onCreate makes the window
 * full-screen without a title bar, inflates the subclass layout and calls the subclass hooks in a
 * fixed order; back asks before discarding changes.
 */
package editor.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.text.listeners.AlertDialogHelper;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;
import photoBeautyPlus.makeup.camera.R;

public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>>
		extends AppCompatActivity {

	@Override
	public void onBackPressed() {
		// Only the dialog's confirming click finishes the screen, with the same fade as
		// finishWithFade.
		AlertDialogHelper.showConfirmDialog(this, null,
				getString(R.string.discard_unsave_change),
				getString(R.string.discard), true, true,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
						overridePendingTransition(R.anim.fade_in,
								R.anim.fade_out);
					}
				});
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(getLayoutId());

		initViews();

		getView();
		getPresenter();

		// Runs after initViews so the views it wires up already exist.
		initListeners();

	}

	public abstract void initViews();

	public abstract int getLayoutId();

	public abstract P getPresenter();

	public abstract V getView();

	public abstract void initListeners();

	public void finishWithFade() {
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
