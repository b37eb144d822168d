/*
 * Reads a text file forward through one BufferedReader and wraps each paragraph with
 * Paint.breakText into lines that fit the visible width. A page is filled until it holds
 * mLineCount lines. If a paragraph does not fit, the rest is kept in m_strRest and starts the next
 * page. Call openbook first. onDraw shows the current page, reading the first page if there is
 * none yet. nextPage reads the following page. Both hand the page to the onTextLoadOK listener one
 * line at a time.
 */
package com.jalterel.catdrive.utils.read.txt;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 电子书分页：按屏幕宽度把段落折成行，每页取阅读高度能放下的行数，通过onTextLoadOK逐行交给界面
 */
public class BookPageFactory {
	/**
	 * 文件编码，打开前设置
	 */
	public static String m_strCharsetName = "UTF-8";

	private BufferedReader m_reader;
	/**
	 * 上一页未放下的段落剩余部分
	 */
	private String m_strRest = null;
	/**
	 * Set once readLine returns null. Together with an empty m_strRest, it makes nextPage return
	 * without reading.
	 */
	private boolean m_isEnd = false;
	private List<String> m_lines = new ArrayList<String>();

	private Bitmap m_book_bg = null;
	private int m_fontSize = 24;
	private int m_textColor = Color.BLACK;
	private int mWidth;
	private int mHeight;
	private int marginWidth = 15;
	private int marginHeight = 20;
	private float mVisibleWidth;
	private float mVisibleHeight;
	private int mLineCount;
	private Paint mPaint;
	private onTextLoadOK loadOK;

	public interface onTextLoadOK {
		void loadOk(String line);
	}

	public BookPageFactory(int w, int h) {
		mWidth = w;
		mHeight = h;
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setTextAlign(Paint.Align.LEFT);
		// The margins are taken off both sides. For example, w=480 gives 480-30=450 px of visible
		// width.
		mVisibleWidth = mWidth - marginWidth * 2;
		mVisibleHeight = mHeight - marginHeight * 2;
		// Applies the default size to the paint and derives mLineCount, which pageDown needs
		// before the first page.
		setM_fontSize(m_fontSize);
	}

	/**
	 * 打开文件，跳过begin个字符
	 */
	public void openbook(String strFilePath, int begin) throws IOException {
		// Closing any earlier reader lets one factory be reopened on another file.
		close();
		m_reader = new BufferedReader(new InputStreamReader(new FileInputStream(strFilePath), m_strCharsetName));
		if (begin > 0) {
			// skip counts characters decoded with m_strCharsetName, not bytes, so begin must be
			// measured in the same charset.
			m_reader.skip(begin);
		}
		// Clears the previous file's leftover text, end flag and page, so the next onDraw reads
		// this file from the start.
		m_strRest = null;
		m_isEnd = false;
		m_lines.clear();
	}

	/**
	 * 读取下一页的行
	 */
	protected List<String> pageDown() throws IOException {
		List<String> lines = new ArrayList<String>();
		// Before openbook, or after release, the page is empty.
		if (m_reader == null) {
			return lines;
		}
		while (lines.size() < mLineCount && !m_isEnd) {
			String strParagraph = m_strRest;
			m_strRest = null;
			if (strParagraph == null) {
				strParagraph = m_reader.readLine();
				if (strParagraph == null) {
					m_isEnd = true;
					break;
				}
				// An empty paragraph becomes one blank line, which keeps the spacing between
				// paragraphs.
				if (strParagraph.length() == 0) {
					lines.add(strParagraph);
					continue;
				}
			}
			while (strParagraph.length() > 0) {
				// breakText returns how many leading characters fit in mVisibleWidth when measured
				// forward.
				int nSize = mPaint.breakText(strParagraph, true, mVisibleWidth, null);
				if (nSize <= 0) {
					// Taking at least one character keeps the loop moving when not even one glyph
					// fits. Otherwise the substring would never shrink.
					nSize = 1;
				}
				lines.add(strParagraph.substring(0, nSize));
				strParagraph = strParagraph.substring(nSize);
				// The page can fill in the middle of a paragraph. The rest of it is then saved
				// just below.
				if (lines.size() >= mLineCount) {
					break;
				}
			}
			if (strParagraph.length() > 0) {
				m_strRest = strParagraph;
			}
		}
		return lines;
	}

	/**
	 * 加载下一页并逐行交给界面
	 */
	public void nextPage() throws IOException {
		if (m_isEnd && m_strRest == null) {
			return;
		}
		m_lines = pageDown();
		sendLines();
	}

	/**
	 * 显示当前页，还没有内容时先读第一页
	 */
	public void onDraw() throws IOException {
		if (m_lines.size() == 0) {
			m_lines = pageDown();
		}
		sendLines();
	}

	private void sendLines() {
		if (loadOK == null) {
			return;
		}
		for (String line : m_lines) {
			loadOK.loadOk(line);
		}
	}

	public void setBgBitmap(Bitmap BG) {
		m_book_bg = BG;
	}

	public void setM_fontSize(int m_fontSize) {
		this.m_fontSize = m_fontSize;
		mPaint.setTextSize(m_fontSize);
		// The line height is taken as the font size. For example, h=800 leaves 760 px, and size 24
		// gives (int)(760/24)=31 lines.
		mLineCount = (int) (mVisibleHeight / m_fontSize);
		// At least one line, so even a font taller than the page still makes progress.
		if (mLineCount < 1) {
			mLineCount = 1;
		}
	}

	public void setM_textColor(int m_textColor) {
		this.m_textColor = m_textColor;
		mPaint.setColor(m_textColor);
	}

	public void setLoadOK(onTextLoadOK loadOK) {
		this.loadOK = loadOK;
	}

	private void close() {
		if (m_reader != null) {
			try {
				m_reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			m_reader = null;
		}
	}

	/**
	 * 释放文件和背景图
	 */
	public void release() {
		close();
		if (m_book_bg != null && !m_book_bg.isRecycled()) {
			m_book_bg.recycle();
		}
		m_book_bg = null;
		loadOK = null;
	}
}
