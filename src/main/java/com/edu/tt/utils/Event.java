package com.edu.tt.utils;

/**
 * EventBus message; HomeActivity reloads the profile on it.
 */
public class Event {
    private final String message;

    public Event(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
