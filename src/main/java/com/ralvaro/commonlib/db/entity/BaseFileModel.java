package com.ralvaro.commonlib.db.entity;

/**
 * Common base type for file models.
 */
public abstract class BaseFileModel {
}
