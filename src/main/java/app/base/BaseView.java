package app.base;

/**
 * Common type of the view interfaces; a presenter's attachView takes it and casts to its own view.
 */
public interface BaseView {
}
