/*
 * Tests the composition task by writing small solid-colour PNGs to a temporary folder, passing
 * them as background and icon, and checking that the icon lands top-left on a background-sized
 * output.
 */
package com.gallaren.tools.imagetool;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageComposeTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File run(File bg, File icon) throws Exception {
		File out = new File(tmp.getRoot(), "out.png");
		ImageCompose task = new ImageCompose();
		task.setSrcFile(bg.getPath());
		task.setDestFile(icon.getPath());
		task.setOutput(out.getPath());
		task.execute();
		return out;
	}

	private File png(String name, int w, int h, int rgb) throws Exception {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				img.setRGB(x, y, rgb);
			}
		}
		// The bottom-right pixel becomes fully transparent (0), so at that spot the composed image
		// must show the background.
		img.setRGB(w - 1, h - 1, 0);
		File f = new File(tmp.getRoot(), name);
		ImageIO.write(img, "png", f);
		return f;
	}

	@Test
	public void drawsIconOverBackground() throws Exception {
		BufferedImage out = ImageIO.read(run(png("bg.png", 8, 6, 0xFF0000FF), png("icon.png", 3, 3, 0xFFFF0000)));
		assertEquals(8, out.getWidth());
		assertEquals(6, out.getHeight());
		assertEquals(0xFFFF0000, out.getRGB(0, 0));
		// (2,2) is the icon's transparent corner, so the blue background shows through.
		assertEquals(0xFF0000FF, out.getRGB(2, 2));
		assertEquals(0xFF0000FF, out.getRGB(5, 1));
	}

	@Test
	public void missingImageWritesNoOutput() throws Exception {
		// The background file is never created; execute must return without throwing and write no
		// out.png.
		assertFalse(run(new File(tmp.getRoot(), "none.png"), png("icon.png", 3, 3, 0xFFFF0000)).exists());
	}
}
