/*
 * Runs shell commands in a child "su" or "sh" process by writing each one to its standard input,
 * followed by a newline and then "exit". It returns the exit code, plus the captured output when
 * asked, in a Result2. isRootAvailable runs "echo root" through su and treats exit code 0 as root
 * being granted. runCommand and runCommandWithOptions wrap a single command in the array form.
 * Exceptions are printed and swallowed, and the exit code is then -1.
 */
package root.shell;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class RootShell {

    public static boolean isRootAvailable() {
        // Output is not captured here; only the exit code matters.
        return runCommandWithOptions("echo root", true, false).exitCode == 0;
    }

    public static Result2 runCommand(String command, boolean isRoot) {
        return runCommands(new String[]{command}, isRoot, true);
    }

    public static Result2 runCommandWithOptions(String command, boolean isRoot,
                                                boolean isWithResult) {
        return runCommands(new String[]{command}, isRoot, isWithResult);
    }

    public static Result2 runCommands(String[] commands, boolean isRoot,
                                      boolean isWithResult) {
        // A null or empty array returns -1 with null output, and no process is started.
        if (commands == null || commands.length == 0){
            return new Result2(-1, null, null);
        }
        // stays -1 if the shell fails before it exits
        int result = -1;
        Process process = null;
        DataOutputStream os = null;
        BufferedReader es = null;
        BufferedReader br = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        try {
            // If exec throws, for example because the binary cannot be started, result stays -1.
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped, so {null, "ls"} runs only ls.
                if (command == null) {
                    continue;
                }
                // getBytes uses the platform default charset.
                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            // Without exit the shell would keep waiting on its still-open input, its output would
            // never end, and the reads and waitFor would block.
            os.writeBytes("exit\n");
            os.flush();
            // Output is gathered only on request; otherwise it stays null. Lines are joined
            // without separators, so "a" and "b" come back as "ab". It is read before waiting,
            // so a child with more output than the pipe holds is not left blocked on it.
            if (isWithResult) {
                successMsg = new StringBuilder();
                errorMsg = new StringBuilder();
                br = new BufferedReader(new InputStreamReader(process.getInputStream()));
                es = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                String lineStr;
                while ((lineStr = br.readLine()) != null) {
                    successMsg.append(lineStr);
                }
                while ((lineStr = es.readLine()) != null) {
                    errorMsg.append(lineStr);
                }
            }
            // The shell's exit status is that of its last command, so {"true", "false"} yields 1.
            result = process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (br != null) {
                    br.close();
                }
                if (es != null) {
                    es.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) {
                // destroy also ends the child if an exception cut the run short before waitFor
                // returned.
                process.destroy();
            }
        }
        return new Result2(result, successMsg == null ? null : successMsg.toString(),
                errorMsg == null ? null : errorMsg.toString());
    }

    /**
     * Carries the exit code and the captured standard output, which is null when output was not
     * requested.
     */
    public static class Result2 {
        public int exitCode;
        public String output;

        public Result2(int exitCode, String output, String error) {
            this.exitCode = exitCode;
            this.output = output;
        }
    }
}
