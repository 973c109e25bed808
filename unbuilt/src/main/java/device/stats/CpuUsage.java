package device.stats;

import app.fep.Alignment;
import app.util4.DecimalUtil;
import app.util4.Defaults;

import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class CpuUsage {
    static {
        Alignment.nativeCommandString(new byte[]{});
    }

    public static boolean firstSample = true;
    public static double totalTime = 0;
    public static double idleTime = 0;

    public static double getCpuUsage() {
        RandomAccessFile statFile = null;
        double cpuUsage = 0.;
        if (firstSample) {
            firstSample = false;
            try {
                statFile = new RandomAccessFile(Alignment.nativeCommandString(new byte[]{}), Alignment.nativeCommandString(new byte[]{}));
                String[] cpuStats = statFile.readLine().split(" ");
                idleTime = Double.parseDouble(cpuStats[5]);
                totalTime = Double.parseDouble(cpuStats[2]) +
                        Double.parseDouble(cpuStats[3]) + Double.parseDouble(cpuStats[4]) +
                        Double.parseDouble(cpuStats[6]) + Double.parseDouble(cpuStats[8]) +
                        Double.parseDouble(cpuStats[7]);
            }
            catch (IOException e) {
                int logLevel = Defaults.logLevel;
            } finally {
                if (statFile != null) {
                    try {
                        statFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        else {
            try {
                statFile = new RandomAccessFile(Alignment.nativeCommandString(new byte[]{}), Alignment.nativeCommandString(new byte[]{}));
                String load = statFile.readLine();
                String[] cpuStats = load.split(" ");
                double idle = Double.parseDouble(cpuStats[5]);
                double total = Double.parseDouble(cpuStats[2]) +
                        Double.parseDouble(cpuStats[3]) + Double.parseDouble(cpuStats[4]) +
                        Double.parseDouble(cpuStats[6]) + Double.parseDouble(cpuStats[8]) +
                        Double.parseDouble(cpuStats[7]);
                double totalDiff = total + idle - (idleTime + totalTime);
                if (0 != totalDiff) {
                    // busy time since the last sample as a percentage of all time since then
                    cpuUsage = DecimalUtil.divide(((total - totalTime) * 100), totalDiff);
                    if (cpuUsage < 0) {
                        cpuUsage = 0;
                    }
                    else if (cpuUsage > 100.) {
                        cpuUsage = 100.;
                    }
                }
                totalTime = total;
                idleTime = idle;
            }
            catch (IOException e) {
                int logLevel = Defaults.logLevel;
            } finally {
                if (statFile != null) {
                    try {
                        statFile.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return cpuUsage;
    }
}
