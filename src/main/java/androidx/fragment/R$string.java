/*
 * Holds one string resource ID, equal to the appcompat constant of the same name.
 */
package androidx.fragment;

public final class R$string {
    public static final int status_bar_notification_info_overflow = 2131689731;

    private R$string() {}
}
