package com.nortevo.cricae.srilanka.models;

/**
 * A registration entry; SplashActivity only declares a list of them.
 */
public class RegModel {
}
