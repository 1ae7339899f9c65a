/*
 * Holds one falling pickup: its kind, position, speed, frame counter and frame limit, with kind
 * and limit stored as bytes.
 */
package com.fentera.growaway_mm;

public class MoneyDrop {
	
	int i_time=0;
	byte B_kind,B_frame;
	int x,y;
	boolean b_exist;
	float f_speed;
	byte B_framelimit;
	
	public MoneyDrop(int kind,int _x,int _y,float _speed,int _framelimit){
		B_kind=(byte)kind;
		B_frame=0;
		x=_x;
		y=_y;
		f_speed=_speed;
		b_exist=true;
		B_framelimit=(byte)_framelimit;
	}
	
}
