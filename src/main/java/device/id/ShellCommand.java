/*
 * Runs shell commands by starting sh, or su when isRoot, and writing each command to its standard
 * input followed by exit. It then collects standard output and standard error. execute wraps a
 * single command and always asks for the output text. The returned CommandResult carries only the
 * stdout text, which is null when the command list is empty, the shell cannot be started, or
 * output was not requested.
 */
package device.id;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShellCommand {

    public static class CommandResult { // 返回值
        public String stdout; // 结果字符串 (正常)

        public CommandResult(int result, String stdout, String stderr) {
            this.stdout = stdout;
        }
    }

    // 执行单条shell命令 (返回结果)
    public static CommandResult execute(String command, boolean isRoot) {
        return executeCommands(new String[]{command}, isRoot, true);
    }

    // 执行多条shell命令
    public static CommandResult executeCommands(String[] commands, boolean isRoot, boolean isNeedResultMsg) {
        int result = -1;
        if (commands == null || commands.length == 0) {
            return new CommandResult(result, null, "空命令");
        }

        Process process = null;
        BufferedReader successResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        DataOutputStream out = null;

        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            out = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped; each other command is sent as one line.
                if (command == null) {
                    continue;
                }
                out.write(command.getBytes());
                out.writeBytes("\n");
                out.flush();
            }
            // exit ends the shell after the last command, which closes its output streams so both
            // read loops below reach their end.
            out.writeBytes("exit\n");
            out.flush();
            // Both outputs are read to their end before waitFor, stderr on a thread of its own, so
            // that a full pipe never blocks the shell; they are kept only when isNeedResultMsg.
            successMsg = new StringBuilder();
            errorMsg = new StringBuilder();
            successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // The thread owns its reader, so closing the others and destroy below never wait on it.
            final InputStream errorStream = process.getErrorStream();
            final StringBuilder errorText = errorMsg;
            Thread errorReader = new Thread(() -> {
                try (BufferedReader errorLines = new BufferedReader(new InputStreamReader(errorStream))) {
                    String line;
                    while ((line = errorLines.readLine()) != null) {
                        errorText.append(line);
                    }
                } catch (IOException ignored) {
                }
            });
            errorReader.start();
            String s;
            while ((s = successResult.readLine()) != null) {
                // Each stdout line gets its newline back, while stderr lines are joined with no
                // separator.
                successMsg.append(s).append("\n");
            }
            // Joining first means errorMsg is complete before it is read or dropped.
            errorReader.join();
            result = process.waitFor();
            if (!isNeedResultMsg) {
                successMsg = null;
                errorMsg = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            // The interrupt flag is restored for the caller, and any partial output read so far is
            // still returned.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Stdout's reader and stdin are closed first; destroy runs even if closing throws.
            try {
                if (successResult != null) {
                    successResult.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (process != null) {
                    // destroy ends the shell process if it is still running, after its streams are
                    // closed.
                    process.destroy();
                }
            }
        }

        return new CommandResult(result, successMsg == null ? null : successMsg.toString(),
            errorMsg == null ? null : errorMsg.toString());
    }
}
