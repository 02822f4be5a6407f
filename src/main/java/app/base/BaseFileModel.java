package app.base;

/**
 * Common base type for file models.
 */
public abstract class BaseFileModel {
}
