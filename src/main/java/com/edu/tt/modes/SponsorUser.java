package com.edu.tt.modes;

import java.io.Serializable;

/**
 * The sponsor an ActiviDetailInfo carries.
 */
public class SponsorUser implements Serializable {
}
