package app.base;

/**
 * The view side of a presenter; each screen's contract view extends it.
 */
public interface MvpView {
}
