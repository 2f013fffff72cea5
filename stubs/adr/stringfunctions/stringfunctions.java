// Stand-in for the string functions library: IIf, InStr, Left, Right, Mid, Len, Trim and Val.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}

	/** IIf: a when cond is "true", else b. */
	public String _iif(String cond, String a, String b) {
		return cond.equals("true") ? a : b;
	}

	/** InStr: 0-based index of find, -1 when absent. */
	public int _instr(String s, String find) {
		return s.indexOf(find);
	}

	public String _left(String s, long n) {
		return s.substring(0, (int) Math.max(0, Math.min(n, s.length())));
	}

	public String _right(String s, long n) {
		return s.substring(s.length() - (int) Math.max(0, Math.min(n, s.length())));
	}

	/** Mid: len characters from the 1-based start. */
	public String _mid(String s, int start, int len) {
		int b = Math.min(Math.max(start - 1, 0), s.length());
		return s.substring(b, len <= 0 ? b : (int) Math.min(s.length(), (long) b + len));
	}

	public int _len(String s) {
		return s.length();
	}

	public String _trim(String s) {
		return s.trim();
	}

	/** Val: commas count as dots; not a number gives 0. */
	public double _val(String s) {
		try {
			return Double.parseDouble(s.replace(",", ".").trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
