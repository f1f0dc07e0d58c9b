package de.brivatra.shooting;

import android.graphics.Color;

/**
 * A text and its colour, computed away from any view and copied onto a TextView or a widget
 * afterwards. Until a colour rule sets one, the colour is grey, which shows on dark and light
 * backgrounds alike.
 */
public class InternalTextView {
	private String text = "";
	private int textColor = Color.GRAY;

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public int getTextColor() {
		return textColor;
	}
}
