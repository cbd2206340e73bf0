package com.edu.tt.modes;

import java.io.Serializable;

/**
 * One participant of ActivityUserMap's list.
 */
public class ParticipantInfo implements Serializable {
}
