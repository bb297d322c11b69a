package device.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ShellCommandTest {
    @Test
    public void executeGivesStdoutLinesEachEndingInNewline() {
        assertEquals("one\ntwo\n", ShellCommand.execute("printf 'one\\ntwo'; echo oops >&2", false).stdout);
    }

    @Test
    public void executeCommandsRunsEachAndSkipsNullEntries() {
        String[] commands = {"echo a", null, "echo b"};
        assertEquals("a\nb\n", ShellCommand.executeCommands(commands, false, true).stdout);
    }

    @Test
    public void noCommandsGiveNullStdout() {
        assertNull(ShellCommand.executeCommands(null, false, true).stdout);
        assertNull(ShellCommand.executeCommands(new String[0], false, true).stdout);
    }
}
