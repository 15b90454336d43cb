// Stand-in for the privacy-consent SDK com.hhjz.pdlib (not available): the start consent dialog, with links to the
// user agreement and the privacy policy; "同意" calls AgreeListener.agree(), "不同意" disagree().
package com.hhjz.pdlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

public class AppStartPrivacyBuilder {
    public enum DialogTheme { WhiteBgAndBlueBt }

    public interface AgreeListener {
        void agree();

        void disagree();
    }

    private final Activity activity;
    private DialogTheme theme = DialogTheme.WhiteBgAndBlueBt;
    private String appName = "";
    private String userUrl = "";
    private String secretUrl = "";
    private AgreeListener listener;

    public AppStartPrivacyBuilder(Activity activity) {
        this.activity = activity;
    }

    public AppStartPrivacyBuilder setTheme(DialogTheme theme) {
        this.theme = theme;
        return this;
    }

    public AppStartPrivacyBuilder setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public AppStartPrivacyBuilder setUrls(String userUrl, String secretUrl) {
        this.userUrl = userUrl;
        this.secretUrl = secretUrl;
        return this;
    }

    public AppStartPrivacyBuilder setAgreeListener(AgreeListener listener) {
        this.listener = listener;
        return this;
    }

    public AlertDialog show() {
        TextView text = new TextView(activity);
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, 0);
        text.setTextColor(Color.DKGRAY);
        text.setText("欢迎使用" + appName + "！请阅读并同意《用户协议》和《隐私政策》后开始使用。\n\n用户协议：" + userUrl
                + "\n隐私政策：" + secretUrl);
        Linkify.addLinks(text, Linkify.WEB_URLS);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setView(text)
                .setCancelable(false)
                .setPositiveButton("同意", (d, w) -> listener.agree())
                .setNegativeButton("不同意", (d, w) -> listener.disagree())
                .show();
        if (theme == DialogTheme.WhiteBgAndBlueBt) {
            dialog.getWindow().getDecorView().setBackgroundColor(Color.WHITE);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#1E6FFF"));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        }
        return dialog;
    }
}
