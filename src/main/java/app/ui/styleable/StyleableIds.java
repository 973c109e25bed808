/*
 * Exposes a fixed, shared array of twelve int ids that callers index by position.
 */
package app.ui.styleable;

public abstract class StyleableIds {
	public final static int[] attrIds = {
		0x010100c4,
		0x010100eb,
		0x010100f1,
		0x7f030124,
		0x7f030125,
		0x7f030126,
		0x7f030127,
		0x7f030128,
		0x7f03018e,
		0x7f03026e,
		0x7f0302c8,
		0x7f0302d6
	};
}
