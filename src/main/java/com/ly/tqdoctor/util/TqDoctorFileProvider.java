/*
 * Empty subclass of the support-library FileProvider, keeping all inherited behaviour.
 */
package com.ly.tqdoctor.util;

import android.support.v4.content.FileProvider;

public class TqDoctorFileProvider extends FileProvider {
}
