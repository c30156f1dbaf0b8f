package com.my.utils.interfaces;

import com.my.utils.Log;

public interface IBannerInterface {
	/** Fallback banner that only logs calls and reports a fixed height while shown. */
	class Universal implements IBannerInterface {
		
		private boolean shown;

		@Override
		public void show() {
			Log.trace(this, "Show");
			shown = true;
		}

		@Override
		public void hide() {
			Log.trace(this, "Hide");
			shown = false;
		}

		@Override
		public void load() {
			Log.trace(this, "Load");
		}

		@Override
		public int getVisibleHeight() {
			// Reports 60 only between show and the next hide; load never changes it, so a new
			// instance reports 0.
			return shown ? 60 : 0;
		}
		
	}

	void load();
	void show();
	void hide();
	int getVisibleHeight();
}
