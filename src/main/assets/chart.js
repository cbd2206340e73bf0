// Draws a sleep report chart frame (night hours 22:00-08:00 along the bottom) into the page's
// canvas. SleepReportActivity's createBarLineChart() call hands over no values, so none are plotted.
function drawChart(title, unit) {
  var canvas = document.getElementById('chart');
  var ctx = canvas.getContext('2d');
  var left = 60, right = 20, top = 30, bottom = 50;
  var w = canvas.width - left - right, h = canvas.height - top - bottom;
  ctx.clearRect(0, 0, canvas.width, canvas.height);
  ctx.strokeStyle = '#C8CDD2';
  ctx.fillStyle = '#8A94A0';
  ctx.font = '20px sans-serif';
  ctx.beginPath();
  ctx.moveTo(left, top);
  ctx.lineTo(left, top + h);
  ctx.lineTo(left + w, top + h);
  ctx.stroke();
  var hours = ['22:00', '00:00', '02:00', '04:00', '06:00', '08:00'];
  for (var i = 0; i < hours.length; i++) {
    var x = left + w * i / (hours.length - 1);
    ctx.fillText(hours[i], x - 26, top + h + 30);
  }
  ctx.fillText(unit, 4, top + 10);
  ctx.fillText(title + '：暂无数据', left + w / 2 - 80, top + h / 2);
}
