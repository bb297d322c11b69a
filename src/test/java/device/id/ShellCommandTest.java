/*
 * Runs real sh commands through ShellCommand and checks the stdout it collects. Lines come back
 * with a newline each, stderr is left out, null commands are skipped, and large output finishes.
 */
package device.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ShellCommandTest {
    @Test
    public void executeGivesStdoutLinesEachEndingInNewline() {
        // printf ends without a newline, yet "two" comes back with one, and the stderr line is
        // absent.
        assertEquals("one\ntwo\n", ShellCommand.execute("printf 'one\\ntwo'; echo oops >&2", false).stdout);
    }

    @Test
    public void executeCommandsRunsEachAndSkipsNullEntries() {
        String[] commands = {"echo a", null, "echo b"};
        assertEquals("a\nb\n", ShellCommand.executeCommands(commands, false, true).stdout);
    }

    @Test(timeout = 20000)
    public void outputLargerThanThePipeDoesNotBlockTheShell() {
        String stdout = ShellCommand.execute("seq 1 100000", false).stdout;
        assertEquals(100000, stdout.split("\n").length);
        assertEquals("done\n", ShellCommand.execute("seq 1 100000 >&2; echo done", false).stdout);
        // With the last flag false no stdout is collected, even for 100000 lines.
        assertNull(ShellCommand.executeCommands(new String[]{"seq 1 100000"}, false, false).stdout);
    }

    @Test
    public void noCommandsGiveNullStdout() {
        assertNull(ShellCommand.executeCommands(null, false, true).stdout);
        assertNull(ShellCommand.executeCommands(new String[0], false, true).stdout);
    }
}
