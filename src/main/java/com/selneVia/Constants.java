/*
 * Holds shared static constants: key codes to compare against the values passed to Canvas key
 * events, and text arrays in which each element is one line of the help or about screen.
 * Navigation and soft keys use negative codes, while the keypad digits, star and hash use their
 * own character codes.
 */
package com.selneVia;

public class Constants
{    
    public static final int UP_KEY = -1;
    public static final int DOWN_KEY = -2;
    public static final int RIGHT_KEY = -4;
    public static final int LEFT_KEY = -3;
    
    public static final int OK_KEY = -5;
    public static final int RIGHT_SOFT_KEY = -7;
    public static final int LEFT_SOFT_KEY = -6;
    
    /**
     * Digit keys use the character's code point, so ZERO_KEY is 48 and NINE_KEY is 57, which match
     * the standard MIDP keypad codes.
     */
    public static final int ZERO_KEY = '0';
    public static final int ONE_KEY = '1';
    public static final int TWO_KEY = '2';
    public static final int THREE_KEY = '3';
    public static final int FOUR_KEY = '4';
    public static final int FIVE_KEY = '5';    
    public static final int SIX_KEY = '6';
    public static final int SEVEN_KEY = '7';
    public static final int EIGHT_KEY = '8';
    public static final int NINE_KEY = '9';
    
    public static final int ASTERIC_KEY = '*';
    public static final int HASH_KEY = '#';    
    public static final int CLEAR_KEY = -8;
	
	public static final String[] helpStory={"PRESS UP, DOWN, LEFT, RIGHT KEY "," OR TOUCH FOR CONTROL THE PLAYER."," IN THIS GAME DELIVER PIZZA FROM ","PIZZA CENTER TO AT GIVEN ","DESTINATION  ADDRESS. TO COLLECT ","COIN INCREASE YOUR SCORE."};																	 
	/**
	 * A shorter version of helpStory that keeps only the control instructions, broken into
	 * narrower lines.
	 */
	public static final String[] helpStorySmall={"PRESS UP, DOWN,"," LEFT, RIGHT KEY  OR"," TOUCH FOR CONTROL "," THE PLAYER."};	
	
	/**
	 * ConfigValue.VendorName is concatenated once, when this class is initialised.
	 */
	public static final String[] aboutText={"PIZZA GIRL","VERSION 1.0","THIS GAME DEVELOPED "," PURELY FOR FUN "," BY "+ConfigValue.VendorName};	
}
