package app.ui;

import android.graphics.Paint;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.zzez;

import java.util.ArrayList;
import java.util.HashMap;

public final class Utils {

	// Maps a 1-based join constant to Paint.Join; 0 is not a valid constant.
	public static final Paint.Join toPaintJoin(int join) {
		switch (join) {
			case 0: {
				// Constant 0 throws a NullPointerException, while any value outside 0 to 3 returns
				// null.
				throw null;
			}
			case 1: {
				return Paint.Join.MITER;
			}
			case 2: {
				return Paint.Join.ROUND;
			}
			case 3: {
				return Paint.Join.BEVEL;
			}
			default: {
				return null;
			}
		}
	}
	
	public static String joinWithFragment(String name, Fragment fragment, String fragmentTag) {
		return name + fragment + fragmentTag;
	}
	
	public static String concatenate(String base, String name) {
		return base + name;
	}
	
	/**
	 * The item goes into list and outputList is stored under faceIndex as an Integer key. The
	 * result is a new empty list, separate from both arguments.
	 */
	public static ArrayList addAndCreateList(ArrayList list, String item, int faceIndex, HashMap outputMap, ArrayList outputList, int initialCapacity) {
		list.add(item);
		outputMap.put(faceIndex, outputList);
		return new ArrayList(initialCapacity);
	}
	
	public static String joinThree(String tag, String message, String extra) {
		return tag + message + extra;
	}
	
	public static void logMessage(String tag, int level, String message) {
		// The tag and level are joined into one string before the call, e.g. tag "Ads" with level
		// 3 gives "Ads3".
		zzez.zzf(message, tag + level);
	}
	
	public static String messageTypeName(int type) {
		switch (type) {
			case 1: {
				return "IAM";
			}
			case 2: {
				return "NOTIFICATION";
			}
			default: {
				// Unknown types give the literal text "null", not a null reference.
				return "null";
			}
		}
	}
	
	public static String messageTypeKey(int type) {
		switch (type) {
			case 1: {
				return "iam";
			}
			case 2: {
				return "notification";
			}
			default: {
				// Unlike messageTypeName, any type other than 1 or 2 throws a NullPointerException
				// here.
				throw null;
			}
		}
	}
	
	public static String workStateName(int state) {
		switch (state) {
			case 1: {
				return "IDLE";
			}
			case 2: {
				return "QUEUING";
			}
			case 3: {
				return "QUEUED";
			}
			case 4: {
				return "RUNNING";
			}
			default: {
				return "null";
			}
		}
	}
	
	public static String phoneErrorName(int error) {
		switch (error) {
			case 1: {
				return "INVALID_COUNTRY_CODE";
			}
			case 2: {
				return "NOT_A_NUMBER";
			}
			case 3: {
				return "TOO_SHORT_AFTER_IDD";
			}
			case 4: {
				return "TOO_SHORT_NSN";
			}
			case 5: {
				return "TOO_LONG";
			}
			default: {
				return "null";
			}
		}
	}
	
}
