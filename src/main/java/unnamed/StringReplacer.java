package unnamed;

public final class StringReplacer {
	/**
	 * Replaces every occurrence of what in text with with.
	 */
	public static String replace(String text, String what, String with) {
		StringBuffer sb = new StringBuffer();
		int from = 0;
		int at;
		while ((at = text.indexOf(what, from)) >= 0) {
			sb.append(text.substring(from, at)).append(with);
			from = at + what.length();
		}
		return sb.append(text.substring(from)).toString();
	}
}
