/*
 * Click handler for two home-screen buttons, chosen by kind: 0 opens the image picker with request
 * code 101, and any other value shows the privacy policy in a web view dialog, or a toast when
 * offline.
 */
package photo.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import common.NetworkUtils;
import photoBeautyPlus.makeup.camera.R;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final HomeScreen host;

    public ClickHandler(HomeScreen screen, int i) {
        this.kind = i;
        this.host = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeScreen activity = this.host;
                activity.openScreen(101, activity.activity);
                return;
            default:
                Activity activity2 = this.host.activity;
                // The policy page needs the network, so without it only a long toast is shown
                // (duration 1 is LENGTH_LONG).
                if (NetworkUtils.isNetworkAvailable(activity2)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity2);
                    // Inflated with no parent because the dialog attaches it.
                    View policyView = activity2.getLayoutInflater().inflate(R.layout.policy_view, null, false);
                    WebView webView = (WebView) policyView.findViewById(R.id.webview);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadUrl("https://policy.example/privacy.html");
                    alertBuilder.setView(policyView);
                    // A null listener makes the button just dismiss the dialog.
                    alertBuilder.setNegativeButton("Agree", null);
                    alertBuilder.show();
                    return;
                }
                Toast.makeText(activity2, activity2.getString(R.string.connection_error), 1).show();
                return;
        }
    }
}
