package com.brivivel.android.app.widget.controller;

/**
 * The rating panel of the guide's details; none of them shows it yet.
 */
public class RatingPanelController {
}
