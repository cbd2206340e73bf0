package com.edu.tt.utility;

/**
 * escape proguard obfuscate
 *
 */
public interface EscapeProguard {

}
