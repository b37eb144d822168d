/*
 * Runs a command by writing it to a child sh or su process, then collects the exit code, standard
 * output and error output into a CommandResult. If the process cannot start or a read or wait
 * fails, result stays -1 and errorMsg holds the reason. Both output streams are read to their end
 * before waitFor is called.
 */
package com.jalterel.catdrive.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 执行 shell 命令
 */
public class ShellUtils {

    /**
     * 执行一条命令，等它结束；isRoot 为 true 时用 su 执行。
     * 命令无法启动时 result 为 -1，errorMsg 为异常信息。
     */
    public static CommandResult execCmd(String command, boolean isRoot) {
        CommandResult commandResult = new CommandResult();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            os.write(command.getBytes());
            // The trailing exit ends the shell once the command is done, so both output streams
            // reach end of stream and readAll can return.
            os.writeBytes("\nexit\n");
            os.flush();
            os.close();
            // 错误输出在另一线程读，免得它写满管道时命令卡住、标准输出读不完
            final Process running = process;
            FutureTask<String> error = new FutureTask<>(() -> readAll(new BufferedReader(new InputStreamReader(running.getErrorStream(), "UTF-8"))));
            new Thread(error).start();
            commandResult.successMsg = readAll(new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8")));
            commandResult.errorMsg = error.get();
            // waitFor runs only after both streams are drained, so the exit code is read once the
            // process has nothing left to write.
            commandResult.result = process.waitFor();
        } catch (IOException e) {
            commandResult.errorMsg = e.getMessage();
        } catch (ExecutionException e) {
            // ExecutionException wraps the IOException thrown by readAll on the error-stream
            // thread.
            commandResult.errorMsg = e.getCause().getMessage();
        } catch (InterruptedException e) {
            commandResult.errorMsg = e.getMessage();
            Thread.currentThread().interrupt();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return commandResult;
    }

    /**
     * 读完输出，没有输出时返回 null
     */
    private static String readAll(BufferedReader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(line);
        }
        reader.close();
        // Lines are joined with '\n' and the last newline is dropped, so "a\nb\n" gives "a\nb". No
        // output at all gives null.
        return sb.length() == 0 ? null : sb.toString();
    }

    public static class CommandResult {
        /**
         * 退出码，0 为成功
         */
        public int result = -1;
        public String successMsg;
        public String errorMsg;
    }
}
