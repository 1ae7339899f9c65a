/*
 * Holds a scene object's position, scale, size, angle, alpha, frame and state. The constructors
 * record the starting position and copy y into the draw-sort key. clone makes a shallow copy.
 * setState ignores any change once the state is 23 and prints the value it rejected.
 */
package com.fentera.growaway_mm;

class ObjectEvent implements Cloneable {
	
	float f_x,f_y,f_z,f_r;
	float initx,inity;
	float f_scalex=1,f_scaley=1;
	int i_width=0,i_height=0;
	
	int i_time=0;
	public byte B_dir;
	float f_angle=0,f_rotateangle=0;
	public int existtime;
	public int i_color;
	
	int alpha=255;
	float f_speed=0;
	
	
	private byte B_state=0;
	byte B_exist=0;
	int B_frame=0;
	public ColorChange colorChange;
	
	/**作图排序用 **/
	float f_sortkeyword;
	public ObjectEvent(){
		
	}
	public ObjectEvent(float _x,float _y){
		init(_x,_y);
	}
	public ObjectEvent(float _x,float _y, int w, int h){
		i_width=w;i_height=h;
		init(_x,_y);
	}
	private void init(float _x,float _y){
		f_x=_x;
		f_y=_y;
		initx = f_x;
		inity = f_y;
		f_z=0;
		f_sortkeyword=f_y;
	}
	/**
	 * Object.clone copies fields shallowly, so a clone shares the same colorChange instance as the
	 * original.
	 */
	public Object clone(){
		ObjectEvent o=null;
		try {
			o=(ObjectEvent) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}
	
	public byte getState() {
		
		return B_state;
	}
	
	/**状态为23时不再改变 **/
	public void setState(byte _state){
		// State 23 is final: later calls only log and leave B_state unchanged.
		if(B_state==23){
			System.out.println("clpqy:Unit.EnemyDie:"+_state);
		}else
			B_state=_state;
	}
	
	
	
}
