package com.my.utils.interfaces;

import com.my.utils.Log;

public interface ShareInterface {
	void share(String title, String text);
	
	/** Fallback that only logs what would be shared. */
	class Universal implements ShareInterface {

		@Override
		public void share(String title, String text) {
			// Only traces title and text; nothing reaches the user.
			Log.trace(this, "Title:", title, "Share text:", text);
		}
		
	}
}
