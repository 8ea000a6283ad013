/*
 * Checks whether the device and the app process have enough memory by comparing measured figures
 * against configurable limits in MB. setConfigAndCheckMemory copies eleven values from an array
 * into the static switch and limit fields, then runs sysMemIsEnough, which parses the head of
 * /proc/meminfo, and appMemoryIsEnough, which reads Java runtime and Debug native-heap figures.
 * Each check converts to MB, marks every figure at or below its limit, reports an event when
 * tracking is enabled, and returns false if any figure was marked. The static fields are shared
 * and are not synchronized, so each check uses whatever the last configuration stored. An error
 * inside a check is logged and counts as enough memory.
 */
package zx;

import android.os.Debug;
import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oy.Logger2;

import s30.DeviceInfo;

import app.vdr.OrderState;
import app.vdr.TrackSwitch;

public class MemoryInfoUtils {
    /**
     * A check runs only when its switch is exactly 1, because it is compared with ==, so the
     * initial -1 keeps both checks off until configured.
     */
    public static double appMemInfoSwitch = -1;
    public static double sysMemInfoSwitch = -1;
    /**
     * Limits are in MB. A figure fails when it is >= 0 and <= its limit, so a limit of -1 never
     * fires and disables that comparison.
     */
    public static double sysMemTotalLimit = -1;
    public static double sysMemAvailLimit = -1;
    public static double sysMemFreeLimit = -1;
    public static double vmHeapSizeLimit = -1;
    public static double totalVmHeapLimit = -1;
    public static double vmFreeMemLimit = -1;
    public static double nativeHeapAllocLimit = -1;
    public static double nativeHeapSizeLimit = -1;
    public static double nativeHeapFreeLimit = -1;
    public static String phoneTypeNoUseAppMem = "";
    public static String phoneTypeNoUseSysMem = "";

    /**
     * Returns false only when the switch is 1, /proc/meminfo yields data, and at least one of
     * total, available or free memory is at or below its limit. Every other path, including
     * exceptions, returns true.
     */
    public static boolean sysMemIsEnough() {
        try {
            if(sysMemInfoSwitch == 1) {
                String procMemInfo = readProcMemInfo();
                if (procMemInfo != null && !procMemInfo.isEmpty()) {
                    // Each match of this alternation fills exactly one of the five groups and
                    // leaves the others null, so the loop tests every group on each find. Because
                    // only five lines are read, a field that appears later in the file is never
                    // matched.
                    String regex = "MemTotal:\\s+(\\d+) kB" +
                            "|MemFree:\\s+(\\d+) kB" +
                            "|MemAvailable:\\s+(\\d+) kB" +
                            "|Buffers:\\s+(\\d+) kB" +
                            "|Cached:\\s+(\\d+) kB";
                    Pattern pattern = Pattern.compile(regex);
                    if (pattern != null) {
                        Matcher matcher = pattern.matcher(procMemInfo);
                        if (matcher != null) {
                            // A value of -1 marks a field that was not found, so its MB value
                            // stays -1 and its limit check is skipped.
                            long memTotal = -1, memFree = -1, memAvailable = -1, buffers = -1, cache = -1;
                            while (matcher.find()) {
                                if (matcher.group(1) != null) {
                                    memTotal = Long.parseLong(matcher.group(1));
                                }
                                if (matcher.group(2) != null) {
                                    memFree = Long.parseLong(matcher.group(2));
                                }
                                if (matcher.group(3) != null) {
                                    memAvailable = Long.parseLong(matcher.group(3));
                                }
                                if (matcher.group(4) != null) {
                                    buffers = Long.parseLong(matcher.group(4));
                                }
                                if (matcher.group(5) != null) {
                                    cache = Long.parseLong(matcher.group(5));
                                }
                            }
                            // kB -> MB, rounded to two decimals
                            double sysMemTotal = memTotal < 0 ? -1 : (double) (Math.round(memTotal / 1024.0 * 100)) / 100;
                            // Rounding trace: 1000001 kB / 1024 = 976.5634…, times 100 and rounded
                            // gives 97656, so the result is 976.56 MB.
                            double sysMemAvailable = memAvailable < 0 ? -1 : (double) (Math.round(memAvailable / 1024.0 * 100)) / 100;
                            double sysMemFree = memFree < 0 ? -1 : (double) (Math.round(memFree / 1024.0 * 100)) / 100;
                            // Buffers and cache are only logged and have no -1 guard. A missing
                            // value gives Math.round(-0.0977) = 0, which logs as 0.0.
                            double sysBuffers = (double) (Math.round(buffers / 1024.0 * 100)) / 100;
                            double sysCache = (double) (Math.round(cache / 1024.0 * 100)) / 100;

                            Logger2.getInstance().log("MemoryInfoUtils::sysMemoryInfo:" + sysMemTotal + "," + sysMemAvailable + "," + sysMemFree + "," + sysBuffers + "," + sysCache);
                            // Status keys are added only for failing figures. The full readings
                            // are added only when tracking is enabled, and the map is sent only
                            // then.
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            boolean sysMemFreeFlag = true, sysMemAvailFlag = true, sysMemTotalFlag = true;
                            // Example: with sysMemTotalLimit 1024, a total of 976.56 MB is at or
                            // below the limit and marks this check as failed.
                            if (sysMemTotal >= 0 && sysMemTotal <= sysMemTotalLimit) {
                                map.put("ad_sys_mem_total_status", "system_memory_total_not_enough");
                                map.put("ad_sys_mem_total_not_enough", sysMemTotal);
                                sysMemTotalFlag = false;
                            }
                            if (sysMemAvailable >= 0 && sysMemAvailable <= sysMemAvailLimit) {
                                map.put("ad_sys_mem_avai_status", "system_memory_available_not_enough");
                                map.put("ad_sye_mem_avai_not_enough", sysMemAvailable);
                                sysMemAvailFlag = false;
                            }
                            if (sysMemFree >= 0 && sysMemFree <= sysMemFreeLimit) {
                                map.put("ad_sys_mem_free_status", "system_memory_free_not_enough");
                                map.put("ad_sys_mem_free_not_enough", sysMemFree);
                                sysMemFreeFlag = false;
                            }
                            // When tracking is enabled, the event is sent whether or not any limit
                            // failed. Failing figures show up through the extra status keys.
                            if (TrackSwitch.isTrackEnabled()) {
                                map.put("ad_sys_mem_info_detection", "true");
                                map.put("ad_sys_mem_total", sysMemTotal);
                                map.put("ad_sys_mem_available", sysMemAvailable);
                                map.put("ad_sys_mem_free", sysMemFree);
                                map.put("device_model", DeviceInfo.getDeviceModel());
                                map.put("order_id", OrderState.orderId);
                                map.put("driver_state", OrderState.driverState);
                                map.put("is_back_ground", DeviceInfo.isBackground());
                                Omega.trackEvent("pub_sensor_register_failed_bt", map);
                            }
                            // A single failing figure is enough to report that there is not enough
                            // system memory.
                            if (!sysMemFreeFlag || !sysMemAvailFlag || !sysMemTotalFlag) {
                                Logger2.getInstance().log("MemoryInfoUtils::sysMemory is not enough:" + sysMemTotal + "," + sysMemAvailable + "," + sysMemFree);
                                return false;
                            }
                        } else {
                            Logger2.getInstance().log("MemoryInfoUtils::matcher is null");
                        }
                    } else {
                        Logger2.getInstance().log("MemoryInfoUtils::pattern is null");
                    }
                } else {
                    Logger2.getInstance().log("MemoryInfoUtils::procMemInfo is null or empty");
                }
            } else {
                Logger2.getInstance().log("MemoryInfoUtils::not use system memory info");
            }
        }catch (Throwable e){
            Logger2.getInstance().log("systemMemoryIsEnough throwable e:"+e.toString());
        }
        return true;
    }

    /**
     * Returns false only when the switch is 1 and at least one of six heap figures is at or below
     * its limit. A disabled switch or any thrown error returns true.
     */
    public static boolean appMemoryIsEnough() {
        try {
            if(appMemInfoSwitch == 1) {
                // bytes -> MB, rounded to two decimals
                double maxHeapSize = (double) Math.round(getMaxHeapSize() / 1048576.0 * 100) / 100;
                double totalVmHeapSize = (double) Math.round(getTotalVmHeapSize() / 1048576.0 * 100) / 100;
                double acturalFreeMem = (double) Math.round(getFreeVmHeapSize() / 1048576.0 * 100) / 100;
                // The used heap and vmSize are logged but not compared with any limit.
                double vmHeapUsed = (double) Math.round(getVmHeapUsed() / 1048576.0 * 100) / 100;
                double nativeHeapAlloc = (double) Math.round(getNativeHeapAllocatedSize() / 1048576.0 * 100) / 100;
                double nativeHeapSize = (double) Math.round(getNativeHeapSize() / 1048576.0 * 100) / 100;
                double nativeHeapFree = (double) Math.round(getNativeHeapFreeSize() / 1048576.0 * 100) / 100;
                // getVmSize already returns the status-file number (kB) rather than bytes, so it
                // is only rounded, which leaves a whole number unchanged. A failed read logs as
                // -1.0.
                double vmSize = (double) Math.round(getVmSize() * 100.0) / 100;

                Logger2.getInstance().log("MemoryInfoUtils::appMemoryInfo:" + maxHeapSize + "," + totalVmHeapSize + "," + acturalFreeMem + "," + vmHeapUsed + "," + nativeHeapAlloc + "," + nativeHeapSize + "," + nativeHeapFree + "," + vmSize);
                HashMap<String, Object> map = new HashMap<String, Object>();
                boolean vmHeapSizeFlag = true, totalVmHeapFlag = true, vmFreeMemFlag = true, nativeHeapAllocFlag = true, nativeHeapSizeFlag = true, nativeHeapFreeFlag = true;
                // Example: maxMemory 268435456 bytes / 1048576 = 256.0 MB, so a vmHeapSizeLimit of
                // 256 fails because the comparison includes equality.
                if (maxHeapSize >= 0 && maxHeapSize <= vmHeapSizeLimit) {
                    map.put("ad_vm_heap_limit_status", "vm_heap_size_limit_not_enough");
                    map.put("ad_vm_heap_limit_not_enough", maxHeapSize);
                    vmHeapSizeFlag = false;
                }
                if (totalVmHeapSize >= 0 && totalVmHeapSize <= totalVmHeapLimit) {
                    map.put("ad_total_vm_heap_status", "total_vm_heap_size_not_enough");
                    map.put("ad_total_vm_heap_not_enough", totalVmHeapSize);
                    totalVmHeapFlag = false;
                }
                if (acturalFreeMem >= 0 && acturalFreeMem <= vmFreeMemLimit) {
                    map.put("ad_vm_free_mem_status", "free_memory_size_not_enough");
                    map.put("ad_vm_free_mem_not_enough", acturalFreeMem);
                    vmFreeMemFlag = false;
                }
                if (nativeHeapAlloc >= 0 && nativeHeapAlloc <= nativeHeapAllocLimit) {
                    map.put("ad_nati_heap_alloc_status", "android_native_heap_allocated_size_not_enough");
                    map.put("ad_nati_heap_alloc_not_enough", nativeHeapAlloc);
                    nativeHeapAllocFlag = false;
                }
                if (nativeHeapSize >= 0 && nativeHeapSize <= nativeHeapSizeLimit) {
                    map.put("ad_nati_heap_status", "native_heap_size_not_enough");
                    map.put("ad_nati_heap_not_enough", nativeHeapSize);
                    nativeHeapSizeFlag = false;
                }
                if (nativeHeapFree >= 0 && nativeHeapFree <= nativeHeapFreeLimit) {
                    map.put("ad_nati_heap_free_status", "native_heap_free_size_not_enough");
                    map.put("ad_nati_heap_free_not_enough", nativeHeapFree);
                    nativeHeapFreeFlag = false;
                }
                // The event name and the shared keys match sysMemIsEnough, so both checks report
                // under one event and differ by their ad_app or ad_sys keys.
                if (TrackSwitch.isTrackEnabled()) {
                    map.put("ad_app_mem_info_detection", "true");
                    map.put("ad_app_mem_vm_heap_limit", maxHeapSize);
                    map.put("ad_app_mem_total_vm_heap", totalVmHeapSize);
                    map.put("ad_app_mem_free_vm_heap", acturalFreeMem);
                    map.put("ad_app_mem_nati_heap_alloc", nativeHeapAlloc);
                    map.put("ad_app_mem_nati_heap", nativeHeapSize);
                    map.put("ad_app_mem_nati_heap_free", nativeHeapFree);
                    map.put("device_model", DeviceInfo.getDeviceModel());
                    map.put("order_id", OrderState.orderId);
                    map.put("driver_state", OrderState.driverState);
                    map.put("is_back_ground", DeviceInfo.isBackground());
                    Omega.trackEvent("pub_sensor_register_failed_bt", map);
                }

                // Any one of the six flags being false makes the app check fail. The log repeats
                // every reading for diagnosis.
                if (!vmHeapSizeFlag || !totalVmHeapFlag || !vmFreeMemFlag || !nativeHeapAllocFlag || !nativeHeapSizeFlag || !nativeHeapFreeFlag) {
                    Logger2.getInstance().log("MemoryInfoUtils::app memory not enough:" + maxHeapSize + "," + totalVmHeapSize + "," + acturalFreeMem + "," + vmHeapUsed + "," + nativeHeapAlloc + "," + nativeHeapSize + "," + nativeHeapFree + "," + vmSize);
                    return false;
                }
            }else{
                Logger2.getInstance().log("MemoryInfoUtils::not use app memory");
            }
        }catch (Throwable e){
            Logger2.getInstance().log("appMemoryIsEnough throwable e:"+e.toString());
        }
        return true;
    }
    /**
     * Returns up to the first five lines of /proc/meminfo, each followed by a comma. On failure it
     * returns the part built so far, possibly empty, which sysMemIsEnough treats as no data.
     */
    public static String readProcMemInfo() {
        BufferedReader br = null;
        Reader fr = null;
        StringBuilder sb = new StringBuilder();
        try {
            // FileReader decodes with the platform default charset. The meminfo labels and digits
            // are ASCII.
            fr = new FileReader("/proc/meminfo");
            br = new BufferedReader(fr, 8192);
            String line = null;
            int i = 0;
            // only the first five lines are needed
            while ((line = br.readLine()) != null && i++ < 5) {
                // Because readLine runs before the counter test, a sixth line is read but not
                // appended. The post-increment lets i = 0 through 4 pass, giving five lines.
                sb.append(line + ",");
            }
        } catch (Exception e) {
            Logger2.getInstance().log("getSysProcMemInfo exception:" + e.toString());
        } finally {
            // Both close calls share one catch, so an IOException from the first skips the second.
            try {
                if (br != null) {
                    br.close();
                }
                if (fr != null) {
                    fr.close();
                }
            } catch (IOException e) {
                Logger2.getInstance().log("fr or br close exception:" + e.toString());
            }
        }

        return sb.toString();
    }
    /**
     * Returns the whole file as text, with each line ending in a newline, or an empty string when
     * the file cannot be opened or read.
     */
    public static String getStringFromFile(String filePath) {
        File fl = new File(filePath);
        FileInputStream fin = null;
        String ret = "";
        try {
            fin = new FileInputStream(fl);
            // streamToString closes its own reader around the stream, and the finally block closes
            // the stream again afterwards.
            ret = streamToString(fin);
        } catch (Exception e) {
            Logger2.getInstance().log("getStringFromFile exception:" + e.toString());
            ret = "";
        }finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    Logger2.getInstance().log("getStringFromFile IOException:" + e.toString());
                }
            }
        }
        return ret;
    }

    /**
     * Decodes the stream as UTF-8 line by line and ends every line with '\n', including the last
     * one. Example: "a\r\nb" becomes "a\nb\n". A read error keeps the text gathered so far.
     */
    public static String streamToString(InputStream is) {
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        try {
            br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
        } catch (Exception e) {
            Logger2.getInstance().log("convertStreamToString exception:" + e.toString());
        }finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Logger2.getInstance().log("convertStreamToString IOException:" + e.toString());
                }
            }
        }
        return sb.toString();
    }

    public static long getVmSize() {
        String regex = "\\d+";
        try {
            // The path names this process's own status file, for example /proc/1234/status for pid
            // 1234.
            String status = String.format("/proc/%s/status", getMyPid());
            if (!TextUtils.isEmpty(status)) {
                // trim drops the trailing newline added by streamToString, so the split yields no
                // empty last entry.
                String content = getStringFromFile(status).trim();
                if (content != null && !content.isEmpty()) {
                    String[] infos = content.split("\n");
                    if (infos != null && infos.length > 0) {
                        for (String temp : infos) {
                            // The first line starting with "VmSize" wins, and the first run of
                            // digits on it is returned. Example: "VmSize:  1234567 kB" returns
                            // 1234567.
                            if (temp != null && !temp.isEmpty() && temp.startsWith("VmSize")) {
                                Pattern p = Pattern.compile(regex);
                                if (p != null) {
                                    Matcher m = p.matcher(temp);
                                    if (m != null && m.find()) {
                                        return Long.parseLong(m.group());
                                    }
                                }
                            }
                        }
                    }
                    // fall back to the 13th line of the status file
                    if (infos != null && infos.length >= 13) {
                        Pattern p = Pattern.compile(regex);
                        if (p != null) {
                            Matcher m = p.matcher(infos[12]);
                            if (m != null && m.find()) {
                                return Long.parseLong(m.group());
                            }
                        }
                    }
                }
            }else{
                Logger2.getInstance().log("MemoryInfoUtils::status is null or empty");
            }
        } catch (Exception e) {
            // A number too large for a long throws NumberFormatException here, so the method
            // returns -1.
            Logger2.getInstance().log("getVmSize exception:" + e.toString());
        }
        return -1;
    }

    /**
     * Debug reports native heap figures in bytes, which appMemoryIsEnough divides by 1048576 to
     * get MB.
     */
    public static long getNativeHeapSize(){
        return Debug.getNativeHeapSize();
    }

    /**
     * The largest size, in bytes, that the Java heap may grow to, as opposed to the heap currently
     * reserved.
     */
    public static long getMaxHeapSize(){
        return Runtime.getRuntime().maxMemory();
    }

    public static long getTotalVmHeapSize(){
        return Runtime.getRuntime().totalMemory();
    }

    public static long getFreeVmHeapSize(){
        return Runtime.getRuntime().freeMemory();
    }

    public static long getVmHeapUsed(){
        // Used heap is the reserved heap minus its free part. The two Runtime calls are separate,
        // so the heap can change between them.
        return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());
    }

    public static long getNativeHeapAllocatedSize(){
        return Debug.getNativeHeapAllocatedSize();
    }

    public static long getNativeHeapFreeSize(){
        return Debug.getNativeHeapFreeSize();
    }

    public static int getMyPid(){
        return  android.os.Process.myPid();
    }

    /**
     * Array layout: 0 system switch, 1 total limit, 2 available limit, 3 app switch, 4 free-system
     * limit, 5 max heap, 6 total heap, 7 free heap, 8 native allocated, 9 native size, 10 native
     * free. Extra elements are ignored.
     */
    public static boolean setConfigAndCheckMemory(double[] memoryInfoConfig){
        if (memoryInfoConfig != null && memoryInfoConfig.length >= 11) {
            sysMemInfoSwitch = memoryInfoConfig[0];
            sysMemTotalLimit = memoryInfoConfig[1];
            sysMemAvailLimit = memoryInfoConfig[2];
            appMemInfoSwitch = memoryInfoConfig[3];
            sysMemFreeLimit = memoryInfoConfig[4];
            vmHeapSizeLimit = memoryInfoConfig[5];
            totalVmHeapLimit = memoryInfoConfig[6];
            vmFreeMemLimit = memoryInfoConfig[7];
            nativeHeapAllocLimit = memoryInfoConfig[8];
            nativeHeapSizeLimit = memoryInfoConfig[9];
            nativeHeapFreeLimit = memoryInfoConfig[10];

            // Both checks always run, each logging and reporting its own figures, before the
            // results are combined. A failure in either makes the method return false.
            boolean sysMemoryIsEnough = sysMemIsEnough();
            boolean appMemoryIsEnough = appMemoryIsEnough();
            Logger2.getInstance().log("MemoryInfoUtils::sysMemIsEnough:"+sysMemoryIsEnough+",appMemIsEnough:"+appMemoryIsEnough);
            if (sysMemoryIsEnough && appMemoryIsEnough) {
                return true;
            }
        }else{
            // A null or short array leaves every field unchanged and reports enough memory without
            // checking.
            Logger2.getInstance().log("MemoryInfoUtils::memoryInfoConfig is error");
            return true;
        }
        return false;
    }
    public static final String phoneTypeNoUseAppMemKey  = "phone_type_no_use_app_mem";
    public static final String vmHeapSizeLimitKey       = "vm_heap_size_limit";
    public static final String totalVmHeapSizeKey       = "total_vm_heap_size";
    public static final String freeVmHeapSizeKey        = "free_vm_heap_size";
    public static final String nativeHeapAllocatedSizeKey= "native_heap_allocated_size";
    public static final String nativeHeapSizeKey          = "native_heap_size";
    public static final String nativeHeapFreeSizeKey      = "native_heap_free_size";
    public static final String phoneTypeNoUseSysMemKey    = "phone_type_no_use_sys_mem";
    public static final String systemTotalMemThresholdKey = "system_total_mem_enough_threshold";
    public static final String systemAvailMemThresholdKey = "system_avail_mem_enough_threshold";
    public static final String freeSystemMemoryKey        = "free_system_memory";
    public static final String phoneTypeKey               = "phone_type";
    public static final String gyroControlKey             = "eskf_virtual_gyroscope_control";
    public static final String memoryInfoControlKey       = "eskf_memory_info_control";
    public static final String useAppMemoryInfoKey        = "use_app_memory_info";
    public static final String useSystemMemoryInfoKey     = "use_system_memory_info";

    /**
     * -1.0 matches the initial limit values. Measured figures must be >= 0 to fail, so these
     * limits never fire.
     */
    public static final double defaultSysMemTotalLimit     = -1.0;
    public static final double defaultSysMemAvailLimit     = -1.0;
    public static final double defaultSysMemFreeLimit      = -1.0;
    public static final double defaultVmHeapSizeLimit      = -1.0;
    public static final double defaultTotalVmHeapLimit     = -1.0;
    public static final double defaultVmFreeMemLimit       = -1.0;
    public static final double defaultNativeHeapAllocLimit = -1.0;
    public static final double defaultNativeHeapSizeLimit  = -1.0;
    public static final double defaultNativeHeapFreeLimit  = -1.0;
    /**
     * Only 1.0 turns a check on, because both checks compare their switch with ==. Any other
     * value, including 0.0, leaves it off.
     */
    public static final double sysMemInfoSwitchOff         = 0.0;
    public static final double appMemInfoSwitchOff         = 0.0;
    public static final double sysMemInfoSwitchOn          = 1.0;
    public static final double appMemInfoSwitchOn          = 1.0;
    /**
     * These numbers follow the order of the capture groups in the regex of sysMemIsEnough: total,
     * free, available, buffers, cached.
     */
    public static final int memTotalGroup                  = 1;
    public static final int memFreeGroup                   = 2;
    public static final int memAvailableGroup              = 3;
    public static final int buffersGroup                   = 4;
    public static final int cachedGroup                    = 5;
}
