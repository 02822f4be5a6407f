/*
 * Adds no behavior to the androidx FileProvider it extends.
 */
package com.jalvelor.formatfactory.provider;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
