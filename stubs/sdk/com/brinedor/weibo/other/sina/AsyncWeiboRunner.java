// Stand-in for the Sina Weibo SDK (com.brinedor.weibo.other.sina): the callbacks of a request.
package com.brinedor.weibo.other.sina;

import java.io.IOException;

public class AsyncWeiboRunner {

	public interface RequestListener {
		void onComplete(String response);

		void onIOException(IOException e);

		void onError(WeiboException e);
	}
}
