package com.mobvista.msdk.out;

/**
 * Stand-in for the rest of the rewarded video SDK's code (not rebuilt):
 * a frame of native ads.
 */
public class Frame {
}
