/*
 * Stand-in for ShareSDK's Platform: authorize() signs in with the account held in its PlatformDb,
 * set by whoever drives the stand-in, and fails when none is held. No real platform is asked.
 */
package cn.sharesdk.framework;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;

    private final String name;

    private final PlatformDb db = new PlatformDb();

    private PlatformActionListener listener;

    private boolean authValid;

    private boolean sso = true;

    Platform(String name) {
        this.name = name;
    }

    public boolean isAuthValid() {
        return authValid;
    }

    public void SSOSetting(boolean disable) {
        sso = !disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        if (db.getUserId() == null) {
            listener.onError(this, ACTION_AUTHORIZING, new Throwable(name + ": no account to sign in with"));
            return;
        }
        authValid = true;
        listener.onComplete(this, ACTION_AUTHORIZING, null);
    }

    public PlatformDb getDb() {
        return db;
    }
}
