package com.quavavo.asn1RT.io;

import com.quavavo.asn1RT.interfaces.IAsn1PrintWriter;
import com.quavavo.asn1RT.interfaces.IAsn1Type;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.type.Asn1TypeExplorer;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * Prints an <code>Asn1Type</code> into a stream.
 */
public class Asn1PrintWriter implements IAsn1PrintWriter {

	/** The associated writer */
	protected PrintWriter _out;
	
	/**
	 * One explorer is reused by every print call, so one writer must not print two values at the
	 * same time.
	 */
	protected Asn1TypeExplorer _explorer;
	
	/**
	 * Initializes this writer with the stream to write to.
	 * @param out	the stream to write to.
	 */

	public Asn1PrintWriter(Writer out) {
		_explorer = new Asn1TypeExplorer();
		// Output goes through a PrintWriter, which records write errors instead of throwing them,
		// so close and flush report nothing.
		_out = new PrintWriter(out);
	}

	/**
	 * Closes the stream.
	 */
	@Override
    public void close() { _out.close(); }

	/**
	 * Flushes the stream.
	 */
	@Override
    public void flush() { _out.flush(); }

	/**
	 * Print the given <code>Asn1Type</code> into the underlying stream.
	 * @param val the <code>Asn1Type</code> object to print.
	 */
	public void print(Asn1Type val) {
		_explorer.setTypeInstance(val);
		_explorer.gotoRoot();
		// Same walk as println, but without the final newline.
		printAsn1Node(0, false);
	}

	/**
	 * Print the given <code>Asn1Type</code> into the underlying stream,
	 * followed by a newline character.
	 * @param val the <code>Asn1Type</code> object to print.
	 */
	public void println(Asn1Type val) {
		_explorer.setTypeInstance(val);
		_explorer.gotoRoot();
		printAsn1Node(0, true);
	}

	@Override
	public void printlnIAsn1Type(IAsn1Type val) {
		// Throws ClassCastException if val is not an Asn1Type.
		println((Asn1Type) val);
	}

	/**
	 * Prints the current node and every following sibling at this depth, indenting two spaces per
	 * level and wrapping children in braces. A root A with children b and c prints "A", "{", "
	 * b", "  c", "}" on separate lines.
	 */
	protected void printAsn1Node(int level, boolean nl) {
		StringBuilder sb = new StringBuilder();
		for(int i=0; i< level; i++) {
			sb.append("  ");
		}
		while (_explorer.isCurrentNode()) {
			// Nodes below the root start on a fresh line; the root continues whatever was printed
			// before.
			if (level > 0) {
				_out.println();
			}
			_out.print(sb);
			_out.print(_explorer.getNodeAsString());
			if (_explorer.gotoFirstChild()) {
				_out.println();
				_out.print(sb + "{");
				printAsn1Node(level + 1, true);
				_out.println();
				_out.print(sb + "}");
				// Brings the cursor back from past the last child to this node; without it
				// gotoNextSibling would have no current node to move from.
				_explorer.gotoParent();
			}
			_explorer.gotoNextSibling();
		}
		// Only the outermost call ends the line, so nested levels never add a trailing newline.
		if (nl && (level == 0)) {
			_out.println();
		}
	}
}
