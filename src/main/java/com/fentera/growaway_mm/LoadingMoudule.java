/*
 * Runs the loading screen as a state machine held in the inherited B_state field, with run
 * advancing the state and paint drawing it. State 1 grows a filled black circle from the screen
 * centre. State 2 shows a tip picture, a row of letter images that move one after another in a
 * repeating wave, and a progress bar. State 3 cuts an expanding hole in a black cover, then frees
 * the screen's images and enters state 4, where paint draws nothing. initialize must run first,
 * because it sets state 1, the corner effect and the letter array.
 */
package com.fentera.growaway_mm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Region;
import android.graphics.Shader;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.Loading;

public class LoadingMoudule extends Loading {
	Bitmap[] loadingbitmap ;
	/**
	 * Start at the screen centre; paint recomputes both once the letter images are cut.
	 */
	int i_x=GameSetting.GameScreenWidth/2;int i_y=GameSetting.GameScreenHeight/2;
	Bitmap loadingbg,loadingbg2;
	Bitmap []loadingSlotbitmap;
	private float iTime;
	private int waittime;
	String wordString;
	Word[] word;
	int angle=0;
	int icoke=0;
	int index;
	int i_speed;
	/**
	 * Order in which the tip pictures are shown; Main.start shuffles it and tipindex2 is the
	 * cursor into it.
	 */
	public static int []tipindex={0,1,2,3,4,5,6,7,8,9};
	public static int tipindex2=0;
	int tip=0;
	/**
	 * Setting 100, 101 or 102 here forces that tip picture for the next load only, because
	 * initwordpic clears it after use.
	 */
	public static byte tip100=0;
	int r=0;
	int moveangle;
	/**
	 * Moves the cursor forward before reading it and wraps at the end, so with 10 entries a cursor
	 * of 9 becomes 0, not 10.
	 */
	public void initwordpic(){
		tipindex2++;
		if(tipindex2>=tipindex.length){
			tipindex2=0;
		}
		switch(tip100){
		case 100:
		case 101:
		case 102:
			tip=tip100;
			tip100=0;
			break;
		default:
			tip=tipindex[tipindex2];
			break;
		}
		// The picture name is the tip number, so tip 3 loads "loading/3".
		loadingbg=GameImage.getImage("loading/"+tip);
	}
	@Override
	public void Release() {
		
	}
	@Override
	public boolean initialize() {
			// Rounds the corners of the circle paths that drawCircle strokes and fills.
			peffect= new CornerPathEffect(50); 
			B_state=1;
			wordString=GameWord.loading[GameWord.useLanguage];
			word=new Word[wordString.length()];
		return false;
	}
	
	
	PathEffect peffect;
	@Override
	public void paint(Canvas canvas) {
		//全部黑色
		if (B_state!=4) {
			if(B_state==2)
			{
				// A gradient from black to black gives a solid black fill over the whole canvas.
				Shader mShader=new LinearGradient(0, 0, GameSetting.GameScreenWidth, GameSetting.GameScreenHeight,
						Color.BLACK,Color.BLACK, Shader.TileMode.CLAMP);
						Paint paint = new Paint();
						paint.setShader(mShader);
						canvas.drawPaint(paint);
				if(word!=null){
					
					//背景贴图没了则加载
					if(loadingbg==null){
						GameImage.RemoveAllImage();
						initwordpic();
						return;
					}
					canvas.drawBitmap(loadingbg, GameSetting.GameScreenWidth/2-loadingbg.getWidth()/2, 
							GameSetting.GameScreenHeight-loadingbg.getHeight(), null);
				//加载文字
				if(loadingbitmap==null)
				{
				String s="language/"+GameSetting.Language+"/loading";
				// The strip is cut into one image per character of the loading text, so the index
				// i below matches a character.
				loadingbitmap=GameImage.getAutoSizecutBitmap(s,wordString.length(),1,(byte)0);
				int gap=0;
				i_x=GameSetting.GameScreenWidth/2;
				i_y=GameSetting.GameScreenHeight-loadingbitmap[0].getHeight();
				for (int i = 0; i < word.length; i++) {
					word[i]=new Word();
					// Integer division sets the first letter's position: with 7 letters 30 wide
					// and i_x 240, (7-1)/2 is 3, so x runs 150, 180 up to 330.
					word[i].x=i_x-(word.length-1)/2*loadingbitmap[0].getWidth()+loadingbitmap[0].getWidth()*i+gap;
					word[i].y=i_y;
					word[i].inity=i_y;
				}
				// Setup uses the whole frame; the letters are first drawn on the next call.
				return;
				}
				int i=0;
				for(i=0;i<word.length;i++)
				{
					// Starts at most one idle letter per frame, and only once the letter before it
					// has moved its speed away from initspeed, which staggers the wave.
					if(word[i].state==0&&(i==0||i>0&&word[i-1].speed!=word[i-1].initspeed))
					{
						word[i].state=1;
						break;
					}
				}
				for(i=0;i<word.length;i++)
				{
					if(word[i].state==1)
					{
						// The offset from inity is speed, which grows by 2 each frame; once the
						// letter drops below inity it is pinned there, marked done and its speed
						// restored.
						word[i].y=word[i].inity+word[i].speed;
						word[i].speed+=2;
						if(word[i].y>word[i].inity)
						{
							word[i].y=word[i].inity;
							word[i].state=2;
							word[i].speed=word[i].initspeed;
						}
					}
					GameLibrary.DrawBitmap(canvas, loadingbitmap[i], word[i].x,word[i].y , null, 4, null);
				}
				// Checks from the first letter onward; only when every letter is done does it
				// reset all of them to idle, so the wave repeats.
				for(i=0;i<word.length;i++)
				{
					if(word[i].state==2)
					{
						if(i==word.length-1)
						{
							for(int j=0;j<word.length;j++)
							{
								word[j].state=0;
							}
						}
					}else
					break;
				}
				}
				else
				{
					paint.setTextSize(20f);
					canvas.drawText(wordString, GameSetting.GameScreenWidth/2, GameSetting.GameScreenHeight/2, paint);
				}
				// The two-frame bar image is loaded lazily, and that frame ends early.
				if (loadingSlotbitmap==null) {
					loadingSlotbitmap=GameImage.getAutoSizecutBitmap("loadingslot",1,2,(byte)1);
					return;
				}
				
				// Puts the bar above the letters, one letter height plus the bar height plus 10
				// zoomed pixels up from the bottom.
				int tempy = (int) (loadingbitmap[0].getHeight()+loadingSlotbitmap[0].getHeight()+10*GameConfig.f_zoom);
				GameLibrary.DrawBitmap(canvas, loadingSlotbitmap[0],GameSetting.GameScreenWidth>>1, GameSetting.GameScreenHeight-tempy, null, 4, null);
				// getPercent relates iTime, which runs 0 to 100, to the fill image's width to give
				// how much of the fill shows.
				int templength = (int) GameLibrary.getPercent(iTime, loadingSlotbitmap[1].getWidth(), 100f);
				// The clip starts at the bar's left edge and is templength wide, so the fill shows
				// from left to right.
				canvas.clipRect((GameSetting.GameScreenWidth>>1)-loadingSlotbitmap[1].getWidth()/2, GameSetting.GameScreenHeight-tempy-loadingSlotbitmap[1].getHeight()/2, (GameSetting.GameScreenWidth>>1)-loadingSlotbitmap[1].getWidth()/2+templength, GameSetting.GameScreenHeight-tempy+loadingSlotbitmap[1].getHeight()/2);
				GameLibrary.DrawBitmap(canvas, loadingSlotbitmap[1],GameSetting.GameScreenWidth>>1,GameSetting.GameScreenHeight-tempy, null, 4, null);
			}
			
			// save and restore keep the state-3 clip from affecting the circles drawn after it.
			canvas.save();
			if(B_state==3)
			{
				Path path1 = makePath(r+2);
				// DIFFERENCE fills black everywhere outside a circle of radius r+2, so as r grows
				// more of the screen underneath shows.
				canvas.clipPath(path1, Region.Op.DIFFERENCE);
				Shader mShader=new LinearGradient(0, 0, GameSetting.GameScreenWidth, GameSetting.GameScreenHeight,
						Color.BLACK,Color.BLACK, Shader.TileMode.CLAMP);
						Paint paint = new Paint();
						paint.setShader(mShader);
						canvas.drawPaint(paint);
			}	
			canvas.restore();
			// drawCircle draws nothing in state 2.
			drawCircle(canvas,0,r,Color.BLACK,40,B_state==3?Paint.Style.STROKE:Paint.Style.FILL);
			drawCircle(canvas,1,r+(B_state==3?16:10),Color.BLACK,20,Paint.Style.STROKE);
			
		}
	}
	/**
	 * Kind 0 paints with the black shader and any other kind with the given colour; the stroke
	 * width matters only for the STROKE style.
	 */
	private void drawCircle(Canvas canvas,int kind,int r,int color,int width,Paint.Style style) {
		Paint paint = new Paint();

		paint.setStyle(style);
		if (B_state!=2) {
			paint.setStrokeWidth(width);
			Path path = makePath(r);
			paint.setPathEffect(peffect);
			if(kind==0){
				Shader mShader=new LinearGradient(0, 0, GameSetting.GameScreenWidth, GameSetting.GameScreenHeight,
				Color.BLACK,Color.BLACK, Shader.TileMode.CLAMP);
				paint.setShader(mShader);
			}
			else
			paint.setColor(color);
			canvas.drawPath(path, paint);
		}
	}
	private Path makePath(int r) {

		Path p = new Path();
		p.addCircle(GameSetting.GameScreenWidth/2,GameSetting.GameScreenHeight/2, r, Path.Direction.CCW);
		p.close();
		return p;
	}
	
	


	/**
	 * Each state-1 or state-3 transition lasts until r passes the larger screen side.
	 */
	@Override
	public void run() {
	
		int limit=0;
		if(GameSetting.GameScreenWidth>GameSetting.GameScreenHeight)
			limit=GameSetting.GameScreenWidth;
		else
			limit=GameSetting.GameScreenHeight;
		moveangle+=5;
		if(moveangle>360)moveangle-=360;
		switch (B_state) {
		case 1:
			GameMedia.pauseMusic();
			//启动画面特效运行
			r+=i_speed;
			i_speed+=3;
			if(r>limit)
			{
				r=limit;
				B_state=2;
				r=0;i_speed=0;
			}
				
			break;
		case 2:
			iTime+=1;
			// Progress can't go past Loading.Time, so the bar stalls until loading advances that
			// value.
			if(iTime>Loading.Time)
			{
				iTime=Loading.Time;
			}
			if(iTime>=100)
			{
				iTime=100;//显示100
			// Once progress holds at 100, frames are counted until they add up to a second; with a
			// 50 ms sleep time that is 20 frames.
			if(waittime*GameConfig.getSleepTime()/1000>=1)//等待满1秒
			{
				B_state=3;
				waittime=0;iTime=0;
				// Time is cleared along with the local counters, so a later load starts its
				// progress from zero.
				Time=0;
			}
			else
				waittime++;
			}
			break;
		case 3:
			//启动画面特效运行
			r+=i_speed;
			i_speed+=3;
			if(r>limit)
			{
				r=limit;
				B_state=4;
				r=0;i_speed=0;
			
				//释放掉loading界面的资源
				GameImage.delImageArray(loadingbitmap);
				GameImage.delImage(loadingbg);
				GameImage.delImageArray(loadingSlotbitmap);
				loadingbitmap=null;
				loadingbg=null;
				loadingSlotbitmap=null;
				
			}
			break;

		default:
			break;
		}
	}

	public void reset(){}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		
	}

	@Override
	public byte getLoadingState() {
		return B_state;
	}

	@Override
	public byte release() {
		return 0;
	}

}
