package app.util;

/**
 * What SystemToast.show hands back: a toast that has been shown.
 */
public interface ToastApi {
}
