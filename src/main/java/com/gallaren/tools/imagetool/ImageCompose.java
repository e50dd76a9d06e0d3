/*
 * Ant task that overlays one image file on another and saves the result as a PNG. Ant calls the
 * three setters to fill in the file paths, then calls execute, which runs compose with the overlay
 * placed at (0,0).
 */
package com.gallaren.tools.imagetool;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class ImageCompose extends Task {
	
	/**
	 * Paths for the background, the overlay and the output file, set from the srcfile, destfile
	 * and output attributes.
	 */
	private String mStrBgFile,mStrComposeFile,mStrOutputFile;
	  
	private void compose(String srcfile,String destfile,String output,int x,int y){
		System.out.println("srcfile = " + srcfile);
		System.out.println("destfile = " + destfile);
		System.out.println("output = " + output);
		
	try {
			
			Image src=javax.imageio.ImageIO.read(new File(srcfile));     
			Image small=javax.imageio.ImageIO.read(new File(destfile));  
			// This first image only supplies a Graphics2D, whose device configuration creates the
			// translucent canvas below. That canvas replaces it, so transparency is kept in the
			// output.
			BufferedImage image = new BufferedImage(src.getWidth(null),src.getHeight(null), BufferedImage.TYPE_INT_BGR);		
			Graphics2D g2d = image.createGraphics();  
			image = g2d.getDeviceConfiguration().createCompatibleImage(src.getWidth(null),src.getHeight(null), 
					Transparency.TRANSLUCENT);
			g2d.dispose();
			g2d = image.createGraphics();  
			// 画入bg图片 
			g2d.drawImage(src,0,0,src.getWidth(null),src.getHeight(null),null);
			
			// 画入图标
			g2d.drawImage(small, x, y, small.getWidth(null),small.getHeight(null), null);//把缩略图画到上面，并制定在画布中的起始位置												
			
			// The output is PNG whatever extension the output path has.
			javax.imageio.ImageIO.write(image, "png", new File(output));

		}catch(Exception e) {
			e.printStackTrace();
		}		
		System.out.println("Compose Successfull");
		
	}
	  
	public void execute() throws BuildException {
		// With offset (0,0) the overlay's top-left corner sits on the background's top-left
		// corner. Any part of the overlay past the background's size is clipped.
		compose(mStrBgFile, mStrComposeFile, mStrOutputFile, 0, 0);
		
	}
	public void setSrcFile(String str){
		mStrBgFile = str;
	}
	
	public void setDestFile(String str){
		mStrComposeFile = str;
	}

	
	public void setOutput(String str){
		mStrOutputFile = str;
	}
	  
}
