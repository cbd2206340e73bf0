/*
 * Holds no members and cannot be instantiated, because its only constructor is private.
 */
package com.edu.tt.glide.optionEx;

public class VideoChatOptionExtension {
    private VideoChatOptionExtension() {

    }
}
